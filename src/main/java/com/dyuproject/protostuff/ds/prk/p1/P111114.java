/*
 * Holds five nullable Integer fields and one nested P4 object, and ties them to protostuff through
 * two shared static schemas. SCHEMA decodes an Input into an instance until field number 0
 * arrives. It also writes all six fields to an Output in number order, maps field names to numbers
 * and back, and runs RpcValidation checks in isInitialized. PIPE_SCHEMA wraps SCHEMA and copies
 * fields from an Input to an Output without building an instance, routing the nested object
 * through P4's pipe schema.
 */
package com.dyuproject.protostuff.ds.prk.p1;

import com.dyuproject.protostuff.Input;
import com.dyuproject.protostuff.Message;
import com.dyuproject.protostuff.Output;
import com.dyuproject.protostuff.Pipe;
import com.dyuproject.protostuff.RpcValidation;
import com.dyuproject.protostuff.Schema;
import com.dyuproject.protostuff.UninitializedMessageException;
import com.dyuproject.protostuff.ds.P4;

import java.io.IOException;
import java.util.HashMap;

public final class P111114 implements Message<P111114>
{

    /**
     * Field numbers run from 1 to 6 because a readFieldNumber result of 0 ends the read loops in
     * mergeFrom and transfer, and getFieldNumber also returns 0 for a name it does not know.
     */
    public static final int FN_P0=1;
    public static final int FN_P1=2;
    public static final int FN_P2=3;
    public static final int FN_P3=4;
    public static final int FN_P4=5;
    public static final int FN_L=6;

    /**
     * Each Integer field gets a required message and a range message, but l gets only a required
     * message because it has no range check.
     */
    static final String P0_REQUIRED_ERR_MESSAGE = "P0 is required.";
    static final String P0_RANGE_ERR_MESSAGE = "P0 is invalid.";
    static final String P1_REQUIRED_ERR_MESSAGE = "P1 is required.";
    static final String P1_RANGE_ERR_MESSAGE = "P1 is invalid.";
    static final String P2_REQUIRED_ERR_MESSAGE = "P2 is required.";
    static final String P2_RANGE_ERR_MESSAGE = "P2 is invalid.";
    static final String P3_REQUIRED_ERR_MESSAGE = "P3 is required.";
    static final String P3_RANGE_ERR_MESSAGE = "P3 is invalid.";
    static final String P4_REQUIRED_ERR_MESSAGE = "P4 is required.";
    static final String P4_RANGE_ERR_MESSAGE = "P4 is invalid.";
    static final String L_REQUIRED_ERR_MESSAGE = "L is required.";

    /**
     * Null means the field is unset: writeTo refuses to serialise while any field is null, and
     * mergeFrom leaves a field untouched if its number never arrives.
     */
    public Integer p0;
    
    public Integer p1;
    
    public Integer p2;
    
    public Integer p3;
    
    public Integer p4;
    
    public P4 l;
    
    /**
     * Leaves all fields null, so a fresh instance, including one from SCHEMA.newMessage, fails
     * writeTo until all six are set.
     */
    public P111114()
    {
        
    }
    
    // constructors
    
    public P111114(Integer p0,Integer p1,Integer p2,Integer p3,Integer p4,P4 l)
    {
        // Stores the arguments as given, with no null or range check; checks happen only in
        // isInitialized and writeTo.
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.l = l;
    }

    // message method

    public Schema<P111114> cachedSchema()
    {
        return SCHEMA;
    }

    // schema methods

    public static Schema<P111114> getSchema()
    {
        return SCHEMA;
    }

    public static Pipe.Schema<P111114> getPipeSchema()
    {
        return PIPE_SCHEMA;
    }

    static final Schema<P111114> SCHEMA = new Schema<P111114>()
    {
        // schema methods

        public P111114 newMessage(){return new P111114();}

        public Class<P111114> typeClass(){return P111114.class;}

        public String messageName(){return P111114.class.getSimpleName();}

        public String messageFullName(){return P111114.class.getName();}

        // A range check runs only when verifyNotNull returns true, so a null value never reaches
        // verifyRange. For example, p0 = 200 passes the first call, and then verifyRange receives
        // 200 with bounds 0 and 127. What a failed check does is decided inside RpcValidation, and
        // this method returns true whenever it returns.
        public boolean isInitialized(P111114 message)
        {
            if(RpcValidation.verifyNotNull(P0_REQUIRED_ERR_MESSAGE, message.p0))
            {
            	RpcValidation.verifyRange(P0_RANGE_ERR_MESSAGE, message.p0, 0, 127);            
            }
            
            if(RpcValidation.verifyNotNull(P1_REQUIRED_ERR_MESSAGE, message.p1))
            {
            	RpcValidation.verifyRange(P1_RANGE_ERR_MESSAGE, message.p1, 0, 127);            
            }
            
            if(RpcValidation.verifyNotNull(P2_REQUIRED_ERR_MESSAGE, message.p2))
            {
            	RpcValidation.verifyRange(P2_RANGE_ERR_MESSAGE, message.p2, 0, 127);            
            }
            
            if(RpcValidation.verifyNotNull(P3_REQUIRED_ERR_MESSAGE, message.p3))
            {
            	RpcValidation.verifyRange(P3_RANGE_ERR_MESSAGE, message.p3, 0, 127);            
            }
            
            if(RpcValidation.verifyNotNull(P4_REQUIRED_ERR_MESSAGE, message.p4))
            {
            	RpcValidation.verifyRange(P4_RANGE_ERR_MESSAGE, message.p4, 0, 127);            
            }

            RpcValidation.verifyNotNull(L_REQUIRED_ERR_MESSAGE, message.l);
            
            return true;
        }

        // Loops until readFieldNumber yields 0. A number seen twice overwrites the earlier
        // Integer, while l is handed to mergeObject with its current value (null on a fresh
        // message). No required or range check is made here.
        public void mergeFrom(Input input, P111114 message) throws IOException
        {
            for(int number = input.readFieldNumber(this);; number = input.readFieldNumber(this))
            {
                switch(number)
                {
                    case 0:
                        return;
                    case FN_P0:
                        message.p0 = input.readInt32();
                        break;
                    case FN_P1:
                        message.p1 = input.readInt32();
                        break;
                    case FN_P2:
                        message.p2 = input.readInt32();
                        break;
                    case FN_P3:
                        message.p3 = input.readInt32();
                        break;
                    case FN_P4:
                        message.p4 = input.readInt32();
                        break;
                    case FN_L:
                        message.l = input.mergeObject(message.l, P4.getSchema());
                        break;
                    default:
                        input.handleUnknownField(number, this);
                }   
            }
        }


        // Writes fields 1 to 6 in order and throws on the first null one, after the earlier fields
        // have already gone to output; with p2 null, for example, p0 and p1 are emitted first. The
        // null check also stops writeInt32 from unboxing a null Integer.
        public void writeTo(Output output, P111114 message) throws IOException
        {
            if(message.p0 == null)
                throw new UninitializedMessageException("p0", message);
            output.writeInt32(FN_P0, message.p0, false);
            	
            if(message.p1 == null)
                throw new UninitializedMessageException("p1", message);
            output.writeInt32(FN_P1, message.p1, false);
            	
            if(message.p2 == null)
                throw new UninitializedMessageException("p2", message);
            output.writeInt32(FN_P2, message.p2, false);
            	
            if(message.p3 == null)
                throw new UninitializedMessageException("p3", message);
            output.writeInt32(FN_P3, message.p3, false);
            	
            if(message.p4 == null)
                throw new UninitializedMessageException("p4", message);
            output.writeInt32(FN_P4, message.p4, false);
            	
            if(message.l == null)
                throw new UninitializedMessageException("l", message);
            output.writeObject(FN_L, message.l, P4.getSchema(), false);
        }

        public String getFieldName(int number)
        {
            switch(number)
            {
                case FN_P0:
                    return "p0";
                case FN_P1:
                    return "p1";
                case FN_P2:
                    return "p2";
                case FN_P3:
                    return "p3";
                case FN_P4:
                    return "p4";
                case FN_L:
                    return "l";
                default:
                    return null;
            }
        }

        // Looks the name up in fieldMap and returns 0 when it is absent. For example, "p3" gives
        // 4, while "x" and "P3" both give 0 because lookup is case-sensitive.
        public int getFieldNumber(String name)
        {
            final Integer number = fieldMap.get(name);
            return number == null ? 0 : number.intValue();
        }

        // Filled by the instance initializer below while SCHEMA is built, so the map is complete
        // before any method can read it.
        final HashMap<String,Integer> fieldMap = new HashMap<String,Integer>();
        {
            fieldMap.put("p0", FN_P0);
            fieldMap.put("p1", FN_P1);
            fieldMap.put("p2", FN_P2);
            fieldMap.put("p3", FN_P3);
            fieldMap.put("p4", FN_P4);
            fieldMap.put("l", FN_L);
        }
    };
    
    
    /**
     * Copies one field from input to output; used by the pipe schema.
     */
    public static void transferField(int number, Pipe pipe, Input input, Output output, Schema<P111114> wrappedSchema) throws IOException
    {
        // When called from PIPE_SCHEMA.transfer, only numbers outside 1 to 6 reach this method,
        // because transfer handles those itself; on that path it always ends in
        // handleUnknownField.
        switch(number)
        {
            case FN_P0:
            
                output.writeInt32(number, input.readInt32(), false);
            	break;
            case FN_P1:
            
                output.writeInt32(number, input.readInt32(), false);
            	break;
            case FN_P2:
            
                output.writeInt32(number, input.readInt32(), false);
            	break;
            case FN_P3:
            
                output.writeInt32(number, input.readInt32(), false);
            	break;
            case FN_P4:
            
                output.writeInt32(number, input.readInt32(), false);
            	break;
            case FN_L:
            
                // No P4 is built here; the pipe, together with P4's pipe schema, carries the
                // nested field across.
                output.writeObject(number, pipe, P4.getPipeSchema(), false);
            	break;
            default:
                input.handleUnknownField(number, wrappedSchema);
        }   
    }
    
    
    /**
     * Built from SCHEMA, so SCHEMA has to stay declared above it: static fields initialise in
     * textual order, and reversing them would pass null.
     */
    static final Pipe.Schema<P111114> PIPE_SCHEMA = new Pipe.Schema<P111114>(SCHEMA)
    {
        @Override
        protected void transfer(Pipe pipe, Input input, Output output) throws IOException
        {
            // Copies each field in input order until number 0, with no null, required or range
            // check, so a field missing from input is also missing from output.
            for(int number = input.readFieldNumber(wrappedSchema);; number = input.readFieldNumber(wrappedSchema))
            {
                switch(number)
                {
                    case 0:
                        return;
					case FN_P0:
					    
					    output.writeInt32(number, input.readInt32(), false);
					    	break;
					case FN_P1:
					    
					    output.writeInt32(number, input.readInt32(), false);
					    	break;
					case FN_P2:
					    
					    output.writeInt32(number, input.readInt32(), false);
					    	break;
					case FN_P3:
					    
					    output.writeInt32(number, input.readInt32(), false);
					    	break;
					case FN_P4:
					    
					    output.writeInt32(number, input.readInt32(), false);
					    	break;
					case FN_L:
					    
					    output.writeObject(number, pipe, P4.getPipeSchema(), false);
					    	break;
					    
                    default:
                        transferField(number, pipe, input, output, wrappedSchema);
                }
            }
        }
    };
}
