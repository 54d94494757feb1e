// Stand-in for xUtils' com.lidroid.xutils.BitmapUtils (library not served): the app only declares a field
// of this type and never uses it.
package com.lidroid.xutils;

public class BitmapUtils {
}
