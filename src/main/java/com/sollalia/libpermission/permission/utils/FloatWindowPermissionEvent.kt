/*
 * An empty class that carries no data, so only its type can matter.
 */
package com.sollalia.libpermission.permission.utils

class FloatWindowPermissionEvent()
