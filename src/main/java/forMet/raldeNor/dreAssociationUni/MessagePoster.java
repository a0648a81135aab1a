/*
 * Defers one call to drAverIntention.hiPerformanceHearing: the message captured at construction is
 * passed to it whenever run() executes.
 */
package forMet.raldeNor.dreAssociationUni;

class MessagePoster implements Runnable {
    final ClipboardReadTask host;
    final String message;
    MessagePoster(ClipboardReadTask task, String text) {
        host = task;
        message = text;
    }

    @Override
        public void run() {
                 drAverIntention.hiPerformanceHearing(message);
            }
        }
