/*
 * Carries one event: an event number plus either received bytes or an MTU size, depending on which
 * constructor is used. Fields that a constructor does not set stay null or zero.
 */
package com.telrolin.telrolin_ota;

public class EventBusReportItem { //用于事件上报实体
	private int eventIndex; //事件号
	private byte[] byteArray; //数据
	private int mtuSize; //mtu Size
	public EventBusReportItem(int event){ //无参数事件
		this.eventIndex = event;
	}
	public EventBusReportItem(int event, byte[] recvData){ //有数据上报事件
		this.eventIndex = event;
		// Stores the caller's array reference itself, so later changes to that array show through
		// getByteArray.
		this.byteArray = recvData;
	}
	public EventBusReportItem(int event, int mtuSize){ //mtu改变
		this.eventIndex = event;
		this.mtuSize = mtuSize;
	}
	public int getEventIndex(){
		return this.eventIndex;
	}
	public byte[] getByteArray(){
		return this.byteArray;
	}
	public int getMtuSize(){
		return this.mtuSize;
	}
}
