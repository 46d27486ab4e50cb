/*
 * A promoted app: the name shown in its row and the package id that ends its store link.
 */
package app.music.core.model;

public class PromoteInfo {
    public String name;
    public String packageName;

    public PromoteInfo(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
