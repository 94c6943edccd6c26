-- Tablas que lee FormDetalleComision.pasarPro; prv_fecha guarda la fecha como dd/MM/yyyy
CREATE TABLE ventacab (
    ven_nropresupuesto integer,
    ven_moneda integer,
    ven_desistioya integer,
    ven_confirmado integer,
    ven_borrado integer,
    ven_tercero integer
);

CREATE TABLE presupuesto_venta (
    prv_id integer,
    prv_fecha text,
    prv_cedula integer,
    prv_vehiculo text,
    prv_total numeric,
    prv_entregaminima numeric,
    prv_entregatotal numeric,
    prv_vendedor integer,
    prv_formadepago integer,
    prv_cantidadcuota integer,
    prv_saldo numeric,
    prv_comision numeric,
    prv_comisionmoneda integer,
    prv_comisioncobrada integer,
    prv_borrado integer,
    prv_tecero integer
);

CREATE TABLE clientes (
    cli_cedula integer,
    cli_nombre text,
    cli_apelli text
);

CREATE TABLE empleado (
    emp_nro integer,
    emp_nombre text,
    emp_apelli text
);

CREATE TABLE productos (
    pro_codori text,
    pro_detalle text
);
