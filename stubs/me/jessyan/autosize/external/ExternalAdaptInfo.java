// Stand-in for AutoSize's ExternalAdaptInfo (me.jessyan:autosize): the design size one activity
// adapts to.
package me.jessyan.autosize.external;

/**
 * Final fields; AutoSize's class has setters for both.
 */
public class ExternalAdaptInfo {
    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
