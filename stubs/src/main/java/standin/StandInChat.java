// Stand-in for the host server's chat component reader (Minecraft's IChatBaseComponent.ChatSerializer, not rebuilt): the plain text of a JSON chat message, shared by the NMS stand-ins of every version.
package standin;

public final class StandInChat {
	private final String json;
	private int pos;

	private StandInChat(String json) {
		this.json = json;
	}

	/** The "text" values of a JSON chat component in reading order (its "extra" parts after its own text); text that is no JSON comes back as it is. */
	public static String toPlainText(String json) {
		try {
			StandInChat reader = new StandInChat(json);
			StringBuilder out = new StringBuilder();
			reader.component(out);
			return out.toString();
		} catch (RuntimeException e) {
			return json;
		}
	}

	private void component(StringBuilder out) {
		skipSpace();
		char c = json.charAt(pos);
		if (c == '"') {
			out.append(string());
		} else if (c == '[') {
			pos++;
			while (!next(']')) {
				component(out);
				next(',');
			}
		} else if (c == '{') {
			pos++;
			StringBuilder extra = new StringBuilder();
			while (!next('}')) {
				skipSpace();
				String key = string();
				expect(':');
				if (key.equals("text")) {
					skipSpace();
					out.append(string());
				} else if (key.equals("extra")) {
					component(extra);
				} else {
					// Keys other than text and extra add nothing, so a "translate" component reads
					// as empty, unlike Minecraft, which gives its translated text.
					component(new StringBuilder());
				}
				next(',');
			}
			out.append(extra);
		} else {
			while (pos < json.length() && ",]}".indexOf(json.charAt(pos)) < 0) {
				pos++;
			}
		}
	}

	private String string() {
		expect('"');
		StringBuilder text = new StringBuilder();
		while (json.charAt(pos) != '"') {
			char c = json.charAt(pos++);
			if (c == '\\') {
				c = json.charAt(pos++);
				if (c == 'n') {
					c = '\n';
				} else if (c == 't') {
					c = '\t';
				} else if (c == 'u') {
					c = (char) Integer.parseInt(json.substring(pos, pos + 4), 16);
					pos += 4;
				}
			}
			text.append(c);
		}
		pos++;
		return text.toString();
	}

	private void skipSpace() {
		while (Character.isWhitespace(json.charAt(pos))) {
			pos++;
		}
	}

	private boolean next(char c) {
		skipSpace();
		if (json.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!next(c)) {
			throw new IllegalArgumentException("Expected " + c + " at " + pos);
		}
	}
}
