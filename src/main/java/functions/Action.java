package functions;

import kotlin.jvm.functions.Function0;

/** A no-argument action: Kotlin's Function0 under the name the adapters use. */
public interface Action extends Function0<Object> {
}
