/*
 * Base for NameBuilder implementations that supplies buildName and leaves getLevel and accept to
 * subclasses.
 */
package app.files;

public abstract class AbstractNameBuilder implements NameBuilder {

    public AbstractNameBuilder() {

    }


    @Override
    public String buildName(String base, int index) {
        final StringBuilder builder = new StringBuilder();
        builder.append(base).append("").append(index);
        return builder.toString();
    }


}
