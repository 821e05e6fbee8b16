/*
 * Plain data holder for one list row, whose text fields the row binding reads one by one.
 */
package app.model;

public class ItemInfo {

    public int index;

    public String title;

    public String subtitle;

    public String content;

    public String remark;

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

}
