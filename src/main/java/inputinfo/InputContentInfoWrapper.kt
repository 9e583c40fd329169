/*
 * Wraps an InputContentInfoImpl, exposed unchanged as impl.
 */
package inputinfo

import app.callbacks.InputContentInfoImpl

class InputContentInfoWrapper(val impl: InputContentInfoImpl)
