// Stand-in for an unidentified list-adapter library (com.b.a.a, obfuscated, not served): its one subclass uses it as a
// plain BaseAdapter for a ListView, so it is the framework BaseAdapter.
package com.b.a;

import android.widget.BaseAdapter;

public abstract class a extends BaseAdapter {
}
