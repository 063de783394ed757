package br.com.ralronex.console.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in do DTO de módulo do Oxy Console, que nenhum registro serve. A biblioteca não lê os seus
 * campos; o Tenant só o carrega na lista de módulos lida do JSON do console.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Modulo {
}
