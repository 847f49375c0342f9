package zalviria;

import com.elvishew.xlog.flattener.DefaultFlattener;

/**
 * Declares nothing of its own; all behaviour comes from DefaultFlattener.
 */
@Deprecated
public class LegacyFlattener extends DefaultFlattener {
}
