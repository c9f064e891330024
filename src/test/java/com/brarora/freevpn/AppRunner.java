/*
 * JUnit runner for the app's Robolectric tests. Before each test it turns on content-provider
 * installation in the sandbox's test environment, then lets the normal per-test setup run.
 */
package com.brarora.freevpn;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Does the host's part that Robolectric leaves out: like Android, it installs the manifest's
 * content providers before Application.onCreate.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        TestEnvironment environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is looked up by name at runtime, so it throws NoSuchMethodException if it is
        // absent. It runs before super.beforeTest, which sets up the application state.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
