package com.selnelor.bean;

/**
 * An answer that carries only code and msg.
 */
public class NormalBean extends BaseBean {
}
