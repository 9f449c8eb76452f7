package platform.core.common.module.core;

import android.util.SparseArray;

import java.util.HashMap;

// A table of service implementations by service type, read by the application at start.
public interface ServiceIndex {

    HashMap<Class, SparseArray<Object>> getServices();
}
