package zalviria;

import com.elvishew.xlog.flattener.d_2;

/**
 * Declares no methods of its own; every member comes from d_2.
 */
@Deprecated
public interface DeprecatedFlattener extends d_2 {
}
