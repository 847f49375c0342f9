package zalviria;

import com.elvishew.xlog.flattener.b_2;

/**
 * Declares nothing of its own; all behaviour comes from b_2.
 */
@Deprecated
public class LegacyFlattener extends b_2 {
}
