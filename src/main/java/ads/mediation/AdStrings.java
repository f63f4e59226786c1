/*
 * Holds a single static, mutable String field that starts out empty.
 */
package ads.mediation;

public class AdStrings {
    public static String text ="";

}
