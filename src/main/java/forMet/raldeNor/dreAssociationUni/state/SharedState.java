/*
 * Process-wide holder for a media item list, a current position and an active flag, reached
 * through one lazily created instance.
 */
package forMet.raldeNor.dreAssociationUni.state;

import java.util.ArrayList;

public class SharedState {
    private static SharedState instance;
    private int position;
    private boolean active;
    /**
     * Starts as an empty list, not null, until setItems replaces it.
     */
    private ArrayList<MediaItem> items = new ArrayList<>();

    private SharedState() {}

    public static SharedState getInstance() {
        if (instance == null) {
            instance = new SharedState();
        }
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean getActive() {
        return this.active;
    }

    /**
     * The list is stored and returned by reference, so mutating it changes the shared state for
     * every holder.
     */
    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    public ArrayList<MediaItem> getItems() {
        return this.items;
    }
}
