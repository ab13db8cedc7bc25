/*
 * Declares the BLE service with all behaviour inherited from BaseLeService.
 */
package xfkj.fitpro.service;

public class LeService extends BaseLeService {
}
