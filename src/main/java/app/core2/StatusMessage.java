/*
 * Declares a message type reached only through dispatch, which looks the number up in
 * StatusSwitchMap.MAP. Depending on the case, it returns a new instance, a builder seeded from the
 * default instance, message info listing SingletonFactory.INSTANCE among its objects, the default
 * instance, a lazily made parser, the byte 1, or null. The default instance is built and
 * registered once in the static block.
 */
package app.core2;

import app.core.NativeBridge;

public final class StatusMessage extends GeneratedMessage3<StatusMessage, StatusMessage.StatusMessageBuilder> implements MessageLiteMarker{
	
	private int kind;
	private int code;
	private boolean enabled;
	/**
	 * Starts from a string fetched from NativeBridge rather than from null.
	 */
	private String message = NativeBridge.getString(24163);
	
	
	private StatusMessage() {
	}

	@Override
	public final Object dispatch(int methodToInvoke, final Object arg0, final Object arg1) {
		switch (StatusSwitchMap.MAP[methodToInvoke - 1]) {
		case 4:
			return DEFAULT_INSTANCE;
		case 6:
			return (byte) 1;
		case 7:
			return null;
		case 3: {
			final Object[] objects = new Object[] { NativeBridge.getString(24164),
					NativeBridge.getString(24165), SingletonFactory.INSTANCE, NativeBridge.getString(24166),
					NativeBridge.getString(24167) };
			final String info = "";
			return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
		}

		case 1:
			return new StatusMessage();
		case 2:
			return new StatusMessageBuilder(null);
		case 5:
			Object parser = PARSER;
			// PARSER is volatile, so the unlocked check sees only a fully built parser; rechecking
			// under the class lock lets just the first racing thread create it.
			if (parser == null) {
				synchronized (StatusMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessage3.DefaultInstanceProvider<>(DEFAULT_INSTANCE);
						PARSER = (MessageParser) parser;
					}
				}
			}
			return parser;
		default:
			throw new UnsupportedOperationException();
		}
	}
	
	private static final StatusMessage DEFAULT_INSTANCE;
	private static volatile MessageParser<StatusMessage> PARSER;

	static {
		final StatusMessage protoMsg = new StatusMessage();
		GeneratedMessage3.registerDefaultInstance(StatusMessage.class,
				DEFAULT_INSTANCE =  protoMsg);
	}

	public static StatusMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}



	public static final class StatusMessageBuilder extends
			GeneratedMessage3.GeneratedBuilder<StatusMessage, StatusMessageBuilder>
			implements MessageLiteMarker  {
		public StatusMessageBuilder(StatusSwitchMap switchMap) {
			super(StatusMessage.getDefaultInstance());
		}

	}

}
