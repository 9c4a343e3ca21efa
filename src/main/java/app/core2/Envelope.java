/*
 * Defines a message type with no public constructor whose behaviour is chosen through dispatch. A
 * number is mapped through EnvelopeSwitchMap.MAP to a case that builds an instance, a builder,
 * message info or the shared parser. A static block creates the single default instance and
 * registers it with GeneratedMessage3 when the class is initialised, so it exists before any
 * instance can call dispatch.
 */
package app.core2;

import app.core.NativeBridge;

public final class Envelope extends GeneratedMessage3<Envelope, Envelope.EnvelopeBuilder> implements MessageLiteMarker{
	
	private int kind;
	private int code;
	private EnvelopeHeader header;
	private DetailMessage detail;
	
	
	private Envelope() {
	}

	@Override
	public final Object dispatch(int methodToInvoke, final Object arg0, final Object arg1) {
		// methodToInvoke counts from 1, so 0 falls outside MAP; the table entry, not the raw
		// number, picks the case.
		switch (EnvelopeSwitchMap.MAP[methodToInvoke - 1]) {
		case 4:
			return DEFAULT_INSTANCE;
		case 6:
			return (byte) 1;
		case 7:
			return null;
		case 3: {
			final Object[] objects = new Object[] { NativeBridge.getString(24862),
					NativeBridge.getString(24863), FieldMap.fields, NativeBridge.getString(24864),
					NativeBridge.getString(24865) };
			final String info = "";
			return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
		}

		case 1:
			return new Envelope();
		case 2:
			return new EnvelopeBuilder(null);
		case 5:
			Object parser = PARSER;
			// The volatile read skips the lock once PARSER is set, and the second read inside the
			// lock keeps two racing threads from each creating a parser.
			if (parser == null) {
				synchronized (Envelope.class) {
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
	
	private static final Envelope DEFAULT_INSTANCE;
	private static volatile MessageParser<Envelope> PARSER;

	static {
		final Envelope protoMsg = new Envelope();
		GeneratedMessage3.registerDefaultInstance(Envelope.class,
				DEFAULT_INSTANCE =  protoMsg);
	}

	public static Envelope getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}



	public static final class EnvelopeBuilder extends
			GeneratedMessage3.GeneratedBuilder<Envelope, EnvelopeBuilder>
			implements MessageLiteMarker  {
		public EnvelopeBuilder(EnvelopeSwitchMap switchMap) {
			super(Envelope.getDefaultInstance());
		}

	}
	
}
