/*
 * Gathers three JVM bytecode opcode numbers as compile-time constants for shared use.
 */
package com.branofen.asm_annotation

/**
 * 具体的参数含义参见 org.objectweb.asm.Opcodes
 */
object AsmMethodOpcodes {

    const val INVOKE_STATIC = 184
    const val INVOKE_VIRTUAL = 182
    const val GET_STATIC = 178

}
