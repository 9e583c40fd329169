/*
 * A binder interface through which a mediation load reports a parcelled AdResponse, an error
 * message with its code, or a bare code.
 */
package ads.mediation;

import android.os.IInterface;
import android.os.RemoteException;

import client.AdResponse;

/**
 * Receives a mediation adapter's load results.
 */
public interface MediationListener extends IInterface {
    void onResponseReceived(AdResponse response) throws RemoteException;

    void onErrorMessage(String message, int code) throws RemoteException;

    void onErrorCode(int code) throws RemoteException;
}
