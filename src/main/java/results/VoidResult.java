package results;

import kotlin.Unit;

/** The result of an action that returns nothing: Kotlin's Unit. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
