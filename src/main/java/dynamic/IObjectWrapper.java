/*
 * The binder interface type for ObjectWrapper, which declares no calls.
 */
package dynamic;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
