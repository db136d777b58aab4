/*
 * Generic contract for fetching readings from a named interface since a given time.
 */
package com.obvevex.healthapp.biometricsd;

public interface IBiometrics<U> {

    public U fetchData(String fromTime, String interfaceName);

    public U fetchActivityData(String fromTime, String interfaceName);

}
