/*
 * Runs the owner's callable with the owner's class loader set as the thread's context class
 * loader, then restores the previous loader in a finally block; as a PrivilegedExceptionAction it
 * can be passed to AccessController.doPrivileged.
 */
package forMet.eaAccuracyPleasant.image.cache;

import java.security.PrivilegedExceptionAction;

class ContextClassLoaderAction
        implements PrivilegedExceptionAction<Object> {

    final ClassLoaderCallable owner;

    ContextClassLoaderAction(ClassLoaderCallable owner) {
        this.owner = owner;
    }

    @Override
    public Object run()
            throws Exception {
        final Thread currentThread = Thread.currentThread();
        ClassLoader prevClassLoader = null;
        /*
         * save previous context ClassLoader, set the given classLoader as the context ClassLoader,
         * call the original Callable, reset the context ClassLoader.
         */
        try {
            ClassLoader contextClassLoader = currentThread.getContextClassLoader();
            // The loader is swapped only when it differs; otherwise prevClassLoader stays null and
            // the finally block leaves the thread untouched.
            if (owner.classLoader != contextClassLoader) {
                currentThread.setContextClassLoader(owner.classLoader);
                prevClassLoader = contextClassLoader;
            }
            return owner.callable.call();
        } finally {
            if (null != prevClassLoader) {
                currentThread.setContextClassLoader(prevClassLoader);
            }
        }
    }
}
