/*
 * Looks up resource IDs by name at runtime in the app's own package. Each public method fixes one
 * resource type (id, layout, string, style) and funnels into getResourceId.
 */
package app.common2;

import android.content.Context;
import android.util.Log;

public class ResourceIds {

    private static String typeLayout = "layout";
    private static String typeString = "string";
    private static String typeStyle = "style";
    private static String typeId = "id";

    public static int getIdRes(String name, Context context){
        return getResourceId(name, typeId, context);
    }

    public static int getLayoutRes(String name, Context context){
        return getResourceId(name, typeLayout, context);
    }

    public static int getStringRes(String name, Context context){
        return getResourceId(name, typeString, context);
    }

    public static int getStyleRes(String name, Context context){
        return getResourceId(name, typeStyle, context);
    }

    private static int getResourceId(String name, String typeName, Context context) {
        // This initial value is returned only if getIdentifier throws. getIdentifier returns 0 for
        // an unknown name, so callers must treat 0 as not found as well.
        int resId = 0x7F000000;
        try {
            resId = context.getResources().getIdentifier(name, typeName, context.getPackageName());
        } catch (Exception e){
            e.printStackTrace();
            Log.d("RaStar","get resources exception. resources no found -->\nname --> "+name+"\ntype --> "+typeName);
        }
        return resId;
    }


}
