/*
 * Carries no data; only the type of the event tells a receiver that it happened.
 */
package com.pelmevo.zgjkj.eventbusclick;

public class CompletionCertificationEvent {

}
