// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (library not served): the outcome of setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** responseCode 0 means the alias was set. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
