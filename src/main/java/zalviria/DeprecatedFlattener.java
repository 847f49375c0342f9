package zalviria;

import com.elvishew.xlog.flattener.Flattener2;

/**
 * Declares no methods of its own; every member comes from Flattener2.
 */
@Deprecated
public interface DeprecatedFlattener extends Flattener2 {
}
