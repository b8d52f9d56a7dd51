/*
 * Empty interface: it declares no methods, so implementing it adds no behavior.
 */
package com.zxy.request;

public interface RequestApi {

}
