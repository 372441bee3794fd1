/*
 * Carries what a caught fish gives: an experience amount kept at zero or above, and three string
 * lists (messages and two command lists). The setters replace a null list with an empty one, and
 * the constructor runs every setter, so the getters never return null.
 */
package api.praya.dreamfish.builder.fish;

import com.torvovan.dreamfish.c.b.f;

import java.util.ArrayList;
import java.util.List;

public class FishDrop {

	private double exp;
	private List<String> messages;
	private List<String> commandOP;
	private List<String> commandConsole;

	public FishDrop() {
		// With no argument the experience comes from f.a().H_2() and every list starts empty.
		this(f.a().H_2());
	}

	public FishDrop(double exp) {
		this(exp, null, null, null);
	}

	public FishDrop(double exp, List<String> messages, List<String> commandOP, List<String> commandConsole) {
		this.setExp(exp);
		this.setMessages(messages);
		this.setCommandOP(commandOP);
		this.setCommandConsole(commandConsole);
	}

	public final double getExp() {
		return this.exp;
	}

	public final List<String> getMessages() {
		return this.messages;
	}

	public final List<String> getCommandOP() {
		return this.commandOP;
	}

	public final List<String> getCommandConsole() {
		return this.commandConsole;
	}

	public final void setExp(double exp) {
		// Negative values are clamped, so setExp(-5) stores 0.
		this.exp = Math.max(0, exp);
	}

	public final void setMessages(List<String> messages) {
		this.messages = messages != null ? messages : new ArrayList<>();
	}

	public final void setCommandOP(List<String> commandOP) {
		this.commandOP = commandOP != null ? commandOP : new ArrayList<>();
	}

	public final void setCommandConsole(List<String> commandConsole) {
		this.commandConsole = commandConsole != null ? commandConsole : new ArrayList<>();
	}

}
