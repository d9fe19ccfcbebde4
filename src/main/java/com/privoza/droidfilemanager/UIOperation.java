package com.privoza.droidfilemanager;

/**
 * Provides the blue print for an UI operation. 
 * It consists of three states that must be implemented.
 * <li>Run state. - Code to be execute when the operation is running</li>
 * <li>Operation Done state. - Code to be execute after the operation has been completed </li>
 * <li>Operation cancel state. - Code to be execute when the user cancel the operation </li>
 */
public interface UIOperation
{
	 /**
	  * run does the work, then exactly one of onOperationDone or onOperationCancel follows.
	  */
	 public void run();
	 public void onOperationDone();
	 public void onOperationCancel();
}
