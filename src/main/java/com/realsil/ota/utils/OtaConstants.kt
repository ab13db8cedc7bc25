/*
 * Declares a singleton object that currently holds no members.
 */
package com.realsil.ota.utils

object OtaConstants {

}
