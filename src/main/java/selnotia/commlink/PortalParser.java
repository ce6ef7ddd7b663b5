/*
 * Holds a compiled portal pattern from PortalPatterns, a context, and per-view text and keyed data
 * maps. The constructor sets only the context and pattern; both maps start empty.
 */
package selnotia.commlink;

import android.content.Context;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Pattern;

public class PortalParser
{
    public static String tag = "PortalParserManager-TAG";
    
    Pattern pattern = null;
    
    HashMap<TextView, String> viewTexts = new HashMap<TextView, String>();
    HashMap<String, Object> data = new HashMap<String, Object>();
    
    private Context context;
    
    
    public PortalParser( Context context )
    {
        this.context = context;
        this.pattern = PortalPatterns.portalPattern();
    }
    
}
