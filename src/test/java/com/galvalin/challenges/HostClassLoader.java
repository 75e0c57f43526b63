package com.galvalin.challenges;

/**
 * The test JVM's system class loader (surefire's argLine sets it). It hides android.os.Build from
 * code that asks the system class loader for it, as RxJava's PlatformDependent does: the plain
 * android-all class on the test class path cannot initialise outside Robolectric's sandbox, and
 * RxJava only copes with the class being absent. Everything else goes to the usual loader.
 */
public class HostClassLoader extends ClassLoader {
    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith("android.os.Build")) {
            throw new ClassNotFoundException(name);
        }
        return super.loadClass(name, resolve);
    }
}
