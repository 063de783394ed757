/*
 * Holds one tenant's database connection settings, active flag, free-form attributes, modules and
 * realm options, and is read from JSON with unknown properties ignored. Equality and hash code use
 * only id, and toString shows only id, nomeCliente, multiRealm and external. The nullable Boolean
 * flags ativo, multiRealm and external are read through BooleanUtils.isTrue, so null counts as
 * false. Realm and bucket name are derived from id when they are read.
 */
package br.com.ralronex.multitenant.domain;

import br.com.ralronex.console.dto.Modulo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * DTO para o Oxy Console.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
@ToString(onlyExplicitlyIncluded = true)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tenant {

  private static final Integer POOLSIZE = 10;

  public static final String OXY_RALRONEX = "OxyRalronex";
  public static final String SUFFIX_EXTERNAL = "-externo";
  public static final String OXY_BUCKET_NAME = "oxy-%s-s3";

  @EqualsAndHashCode.Include
  @ToString.Include
  private String id;
  @ToString.Include
  private String nomeCliente;
  private String databaseUrl;
  private String databaseUser;
  private String databasePassword;
  private Integer poolSize = POOLSIZE;
  private Boolean ativo;
  private Map<String, String> attributes = new HashMap<>();
  private Boolean onPremise = Boolean.FALSE;
  private List<Modulo> modulos = new ArrayList<>();
  @ToString.Include
  private Boolean multiRealm = Boolean.FALSE;
  private String realmSecret;
  private String contratanteEmail;
  @ToString.Include
  private Boolean external = Boolean.FALSE;
  private String uf;
  private String bucketName;

  public boolean isAtivo() {
    return BooleanUtils.isTrue(ativo);
  }

  public Optional<String> getAttribute(String key) {
    return Optional.ofNullable(attributes.get(key));
  }

  public static Tenant of(String id) {
    Tenant tenant = new Tenant();
    tenant.setId(id);
    return tenant;
  }

  public boolean isMultiRealm() {
    return BooleanUtils.isTrue(multiRealm);
  }

  public Tenant withRealmExternal(boolean isRealmExternal) {
    setExternal(isRealmExternal);
    return this;
  }

  public String getRealm() {
    // With id "abc", external true gives "abc-externo"; external false or null gives "abc".
    return BooleanUtils.isTrue(external) ? getId() + SUFFIX_EXTERNAL : getId();
  }

  @Override
  public Tenant clone() {
    Tenant tenant = new Tenant();
    tenant.setId(id);
    tenant.setNomeCliente(nomeCliente);
    tenant.setDatabaseUrl(databaseUrl);
    tenant.setDatabaseUser(databaseUser);
    tenant.setDatabasePassword(databasePassword);
    tenant.setPoolSize(poolSize);
    tenant.setAtivo(ativo);
    // The attributes map and the modulos list (below) are passed by reference, so the clone and
    // the original share them, and a change through either one shows in both.
    tenant.setAttributes(attributes);
    tenant.setOnPremise(onPremise);
    tenant.setModulos(modulos);
    tenant.setMultiRealm(multiRealm);
    tenant.setRealmSecret(realmSecret);
    tenant.setContratanteEmail(contratanteEmail);
    tenant.setExternal(external);
    tenant.setUf(uf);
    tenant.setBucketName(bucketName);
    return tenant;
  }

  public String getBucketName() {
    // Blank means null, empty or whitespace only. Id "abc" gives "oxy-abc-s3", and a null id gives
    // "oxy-null-s3".
    return StringUtils.isBlank(bucketName) ? OXY_BUCKET_NAME.formatted(id) : bucketName;
  }

}
