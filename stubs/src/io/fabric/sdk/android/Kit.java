// Stand-in for Kit of the Fabric SDK (io.fabric.sdk.android), which no registry here serves: a
// component handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
