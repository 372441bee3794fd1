package com.torvovan.dreamfish.util;

/**
 * Base of the chat handlers: builds the chat JSON that their packets carry.
 */
public class ChatMessageBase {
	
	/**
	 * A null message is sent as the text null instead of throwing.
	 */
	protected String buildJson(String message) {
		// Backslashes and quotes are escaped so the text stays a valid JSON string value.
		String escaped = String.valueOf(message).replace("\\", "\\\\").replace("\"", "\\\"");
		return "{\"text\": \"" + escaped + "\"}";
	}
	
}
