/*
 * Declares a device admin receiver that adds no behavior of its own.
 */
package com.norromex.easyfoldersecurity.Receivers

class DeviceAdminReceiver : android.app.admin.DeviceAdminReceiver() {

}
