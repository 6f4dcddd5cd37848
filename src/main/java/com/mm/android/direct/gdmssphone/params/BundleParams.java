/*
 * Wraps an Android Bundle for subclasses; only the Bundle constructor sets mBundle, which
 * getBundle returns unchanged.
 */
package com.mm.android.direct.gdmssphone.params;

import android.os.Bundle;

public abstract class BundleParams {
    
    public Bundle mBundle;
    
    public void setTitle(String activityTitle) {
        
    }
    
    public BundleParams(String activityTitle) {
    }
    
    public BundleParams(Bundle savedInstanceState) {
       mBundle = savedInstanceState;
    }
    
    public Bundle getBundle() {
        return mBundle;
    }
}
