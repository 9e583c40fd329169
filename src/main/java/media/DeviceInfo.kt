/*
 * Carries no state; onDeviceInfoChanged receives instances of it.
 */
package media

class DeviceInfo
