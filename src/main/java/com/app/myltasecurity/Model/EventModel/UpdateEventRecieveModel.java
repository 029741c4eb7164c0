/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.app.myltasecurity.Model.EventModel;

public class UpdateEventRecieveModel {
}
