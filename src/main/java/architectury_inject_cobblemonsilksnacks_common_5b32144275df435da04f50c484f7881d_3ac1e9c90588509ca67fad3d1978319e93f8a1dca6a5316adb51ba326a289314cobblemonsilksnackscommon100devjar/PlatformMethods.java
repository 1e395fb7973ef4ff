/*
 * Reports which mod loader this build targets by always returning the fixed string "fabric".
 */
package architectury_inject_cobblemonsilksnacks_common_5b32144275df435da04f50c484f7881d_3ac1e9c90588509ca67fad3d1978319e93f8a1dca6a5316adb51ba326a289314cobblemonsilksnackscommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
