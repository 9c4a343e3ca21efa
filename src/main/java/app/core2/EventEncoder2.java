/*
 * Writes an Event to a ValueWriter, field by field. Both timestamps are always written, while
 * client info and items are written only when present. A source is mandatory: the name is
 * preferred over the integer source.
 */
package app.core2;

import app.core.___9;

import java.io.IOException;
import java.util.List;

public final class EventEncoder2 implements FieldWriter<Event> {

        @Override
        public void encode( Object source, Object target ) throws EncodingException, IOException
        {
            Event rawEvent = (Event) source;
            ValueWriter value = (ValueWriter) target;
            // The two long timestamps are written first and unconditionally, even if the event
            // later fails for lacking a source.
            value.addLong( ___9.___78( 31773 ), rawEvent.getTimeMs() )
                    .addLong( ___9.___78( 31774 ), rawEvent.getUptimeMs() );
            ClientInfo2 info;
            String sourceName;
            int event;
            List< EventItem > internal;
            if ( ( ( rawEvent.getClientInfo() ) != null ) ) {
                info = rawEvent.getClientInfo();
                value.addObject( ___9.___78( 31775 ), info );
            }
            // A non-null source name wins, and the integer source is then not written at all.
            if ( ( ( rawEvent.getSourceName() ) != null ) ) {
                sourceName = rawEvent.getSourceName();
                value.addObject( ___9.___78( 31776 ), sourceName );
            } else if (  ( rawEvent.getSource() != Integer.MIN_VALUE )
                  ) {
                event = rawEvent.getSource();
                value.addInt( ___9.___78( 31777 ), event );
            } else {
                throw new EncodingException( ___9.___78( 31779 ) );
            }
            // An empty item list is left out entirely instead of being written as an empty value.
            if ( ( !( rawEvent.getItems() ).isEmpty() ) ) {
                internal = rawEvent.getItems();
                value.addObject( ___9.___78( 31778 ), internal );
            }
        }
    }
