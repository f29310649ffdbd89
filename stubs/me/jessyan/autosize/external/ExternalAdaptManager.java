// Stand-in for AutoSize's ExternalAdaptManager (me.jessyan:autosize): the activities that keep the
// system density. The app gives no activity a design size of its own, so none has adapt info.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdapt = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdapt.add(targetClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return cancelAdapt.contains(targetClass.getCanonicalName());
    }

    public ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> targetClass) {
        // Always null, unlike AutoSize, which returns the info registered for the class.
        return null;
    }
}
