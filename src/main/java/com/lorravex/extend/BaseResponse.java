/*
 * Empty serializable root type for response classes to extend.
 */
package com.lorravex.extend;

import java.io.Serializable;

public class BaseResponse implements Serializable {

}
