package adapter;

/**
 * Base of the mediation adapters whose load results a NativeAdLoadHandler reports.
 */
public abstract class MediationAdapterBase {
}
