/*
 * Token type numbers shared with the parser, which implements this interface so it can match
 * tokens by these names; the numbers 0 and 2 have no constant.
 */
package uk.ac.calrolor.ecs.grimoires.gscript;

/**
 * These numbers index GShellParser._tokenNames. PUBLISH to DELETE must stay contiguous.
 */
public interface antlrSchemaTokenTypes {
	int EOF = 1;

	int NULL_TREE_LOOKAHEAD = 3;

	int PUBLISH = 4;

	int FIND = 5;

	int ATTACH = 6;

	int DELETE = 7;

	int BUSINESS = 8;

	int SERVICE = 9;

	int METADATA = 10;

	int NAME = 11;

	int DESC = 12;

	int BUSINESSKEY = 13;

	int KEY = 14;

	int WSDL = 15;

	int ADDRESS = 16;

	int TYPE = 17;

	int VALUE = 18;

	int BY = 19;

	int TO = 20;

	int IS = 21;

	int LPAREN = 22;

	int RPAREN = 23;

	int COMMA = 24;

	int EOA = 25;

	int ASSIGN = 26;

	int TEXT = 27;

	int VAR = 28;

	int WS = 29;
}
